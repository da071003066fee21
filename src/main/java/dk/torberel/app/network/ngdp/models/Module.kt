package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is non-null and has no default, so all nine must be supplied when constructing.
 */
data class Module(
    @c_2("assembly")
    val assembly: Assembly,
    @c_2("fullyQualifiedName")
    val fullyQualifiedName: String,
    @c_2("name")
    val name: String,
    @c_2("mdStreamVersion")
    val mdStreamVersion: Int,
    @c_2("moduleVersionId")
    val moduleVersionId: String,
    @c_2("scopeName")
    val scopeName: String,
    @c_2("moduleHandle")
    val moduleHandle: ModuleHandle,
    @c_2("customAttributes")
    val customAttributes: List<CustomAttributeData>,
    @c_2("metadataToken")
    val metadataToken: Int,
)
