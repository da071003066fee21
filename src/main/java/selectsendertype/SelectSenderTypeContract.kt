package selectsendertype

/**
 * Contract of another version's sender-type step; SelectSenderTypePresenter is its presenter.
 */
interface SelectSenderTypeContract {
    interface Presenter
}
