package dk.torberel.app.presentation.ui.profile.components.drawer

/**
 * The view of another version's merge-account step: closed once the merge choice is stored.
 */
interface MergeAccountComponentView
{
    fun close()
}
