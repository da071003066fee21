/*
 * Models a category load as one of three states, loading, failed or done, each carrying the
 * category id and name; only Done holds the channels.
 */
package dk.torberel.app.domain.models.channel

sealed class ChannelCategoryResult(open val id:Int, open val name:String) {
    data class Done(var data:MutableList<Channel>, override val id:Int, override val name:String):ChannelCategoryResult(id, name)
    data class Failed(override val id:Int, override val name:String):ChannelCategoryResult(id, name)
    data class Loading(override val id:Int, override val name:String):ChannelCategoryResult(id, name)
}
