/*
 * Holds the token endpoint's JSON reply, mapped from snake_case keys, and implements Parcelable by
 * hand. writeToParcel writes the seven nullable strings in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the primary constructor. The
 * companion's @JvmField CREATOR exposes the creator as the static field that Android's Parcelable
 * lookup expects.
 */
package dk.torberel.app.network.ngdp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetTokenResponseModel(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("logout_url")
    val logoutUrl: String? = null,
    @SerializedName("sub")
    val sub: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(expiresIn)
        dest.writeString(idToken)
        dest.writeString(refreshToken)
        dest.writeString(tokenType)
        dest.writeString(logoutUrl)
        dest.writeString(sub)
    }

    class Creator : Parcelable.Creator<GetTokenResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetTokenResponseModel {
            // Each readString call returns the next value in write order, so the arguments must
            // follow the constructor's order. Moving one on either side would swap fields with no
            // error, since all seven are String?.
            return GetTokenResponseModel(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetTokenResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetTokenResponseModel> = Creator()
    }
}
