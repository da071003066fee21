/*
 * Gives Gson the generic Map of String to Segment lists type.
 */
package dk.torberel.app.domain.repositories

import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.models.sender.Segment

internal class SenderSegmentsStoreTypeToken : TypeToken<Map<String, List<Segment>>>()
