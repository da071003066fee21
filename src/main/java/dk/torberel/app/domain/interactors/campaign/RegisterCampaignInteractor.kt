/*
 * Declares an interactor that is set up through setInput and setCallback. Its callback reports
 * success, the campaign id and the skip flag.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.taltaren.arch.domain.interactor.Interactor

interface RegisterCampaignInteractor : Interactor {
	fun setInput(input: RegisterInput);
	fun setCallback(callback: RegisterCallback);

	interface RegisterCallback {
		fun onRegisterResult(success: Boolean, campaingId: String?, skip: Boolean)
	}

	/**
	 * equals and hashCode compare both fields. For register=true and campaingId=null, the hash is
	 * 31 * 1231 + 0 = 38161. toString prints "Input(...)" rather than the class name.
	 */
	data class RegisterInput(val register: Boolean, val campaingId: String?) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true;
			if (other !is RegisterInput) return false;
			if (register != other.register) return false;
			if (campaingId != other.campaingId) return false;
			return true
		}

		override fun hashCode(): Int {
			var res = register.hashCode();
			res = 31 * res + (campaingId?.hashCode() ?: 0);
			return res;
		}

		override fun toString(): String {
			return "Input(register=$register, campaingId=$campaingId)"
		}
	}
}
