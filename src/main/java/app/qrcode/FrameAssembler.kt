/*
 * Reassembles a payload split across several QR frames, grouping frames by session id and joining
 * their data once every chunk of a session has arrived. feed picks the v1 or v2 parser by prefix.
 * Both parsers store the chunk in the shared sessions map, publish progress, drop sessions idle
 * past maxSessionAgeMs and return the joined text on completion. v1 chunks are joined in order
 * 1..total, with a pad count taken from the final chunk stripped off; v2 chunks are joined in
 * sorted index order.
 */
package app.qrcode

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap

/**
 * Assembles complete payloads from QR code frames, supporting both mDLQR:v1 and mDLQR:v2 formats.
 * v1 uses 1-based chunks with pad counts on the final chunk.
 * v2 accepts 0-based or 1-based chunk indices and no padding metadata.
 */
class FrameAssembler(
    private val assemblyTimeoutMs: Long = 3000L,
    private val maxSessionAgeMs: Long = 10000L
) {
    /**
     * Written on each accepted frame and cleared on completion or eviction; volatile so a reader
     * on another thread sees the latest value.
     */
    @Volatile
    var progress: AssemblyProgress? = null
        private set

    private val prefixV1 = "mDLQR:v1|"
    private val prefixV2 = "mDLQR:v2?"
    private val sessions = ConcurrentHashMap<String, Session>()
    /**
     * Pad count per v1 session, taken only from the frame whose index equals total and removed
     * along with its session.
     */
    private val lastPadCounts = ConcurrentHashMap<String, Int>()

    /**
     * Accept a credential frame; returns the assembled payload when complete.
     *
     * @param frame the QR frame
     * @return assembled payload when complete, an empty string for a malformed frame, null otherwise
     */
    fun feed(frame: String): String? {
        // A frame of neither format returns null, the same result as an incomplete session; only
        // malformed frames give an empty string.
        return when {
            frame.startsWith(prefixV1) -> parseV1Frame(frame)
            frame.startsWith(prefixV2) -> parseV2Frame(frame)
            else -> null
        }
    }

    /**
     * Basic validation helper for both v1 and v2 frames.
     */
    fun isMdlqrFrame(frame: String): Boolean = frame.startsWith(prefixV1) || frame.startsWith(prefixV2)

    private fun parseV1Frame(frame: String): String? {
        val body = frame.substringAfter(prefixV1)
        // limit = 4 keeps any '|' after the third separator inside the last part, e.g.
        // "s|2/2|pc=1|a|b" gives data "a|b".
        val parts = body.split("|", limit = 4)
        if (parts.size < 3) return ""

        val sessionId = parts[0]
        val chunkInfo = parts[1].split("/", limit = 2)
        if (chunkInfo.size != 2) return ""

        val index = chunkInfo[0].toIntOrNull() ?: return ""
        val total = chunkInfo[1].toIntOrNull() ?: return ""
        if (index < 1 || total < 1 || index > total) return ""

        var padCount = 0
        var dataIndex = 2
        val maybePad = parts.getOrNull(2)
        if (maybePad?.startsWith("pc=") == true) {
            // An unparsable pc= value counts as 0, so nothing is stripped.
            padCount = maybePad.substringAfter("pc=").toIntOrNull() ?: 0
            dataIndex = 3
        }
        val data = parts.getOrNull(dataIndex) ?: ""
        if (index == total) lastPadCounts[sessionId] = padCount

        val now = System.currentTimeMillis()
        // A frame whose total differs from the stored session's starts a fresh session for that
        // id, discarding the chunks gathered so far.
        val session = sessions[sessionId]?.let {
            if (it.total == total) it else Session(sessionId, total, mutableMapOf(), now, now)
        } ?: Session(sessionId, total, mutableMapOf(), now, now)

        // A repeated index keeps its first data, but lastUpdate is still refreshed, so rescanning
        // the same frame keeps the session from expiring.
        if (!session.chunks.containsKey(index)) {
            session.chunks[index] = data
        }
        session.lastUpdate = now
        sessions[sessionId] = session
        progress = AssemblyProgress(sessionId, session.chunks.size, session.total)
        // Runs after the current session's lastUpdate was set to now, so it cannot evict the
        // session just fed.
        evictExpired(now)

        // Indexes are checked to lie in 1..total and map keys are unique, so reaching total
        // entries means every chunk is present.
        if (session.chunks.size == session.total) {
            val assembled = assemblePayload(session, lastPadCounts[sessionId])
            sessions.remove(sessionId)
            lastPadCounts.remove(sessionId)
            progress = null
            return assembled
        }

        if (now - session.startedAt >= assemblyTimeoutMs && session.chunks.keys.toSet().size == session.total) {
            val assembled = assemblePayload(session, lastPadCounts[sessionId])
            sessions.remove(sessionId)
            lastPadCounts.remove(sessionId)
            progress = null
            return assembled
        }

        return null
    }

    private fun parseV2Frame(frame: String): String? {
        val query = try {
            parseQuery(frame.substringAfter(prefixV2))
        } catch (e: IllegalArgumentException) {
            return ""
        }
        val sessionId = query["id"].orEmpty()
        val index = query["n"]?.toIntOrNull()
        val total = query["m"]?.toIntOrNull()
        val data = query["d"].orEmpty()

        if (sessionId.isBlank() || index == null || total == null || data.isBlank()) return ""
        if (total < 1) return ""
        // The base is not known until all chunks arrive, so both 0 and total pass; for total 3,
        // either 0,1,2 or 1,2,3 completes.
        if (index < 0 || index > total) return ""

        val now = System.currentTimeMillis()
        val session = sessions[sessionId]?.let {
            if (it.total == total) it else Session(sessionId, total, mutableMapOf(), now, now)
        } ?: Session(sessionId, total, mutableMapOf(), now, now)

        if (!session.chunks.containsKey(index)) {
            session.chunks[index] = data
        }
        session.lastUpdate = now
        sessions[sessionId] = session
        progress = AssemblyProgress(sessionId, session.chunks.size, session.total)
        evictExpired(now)

        if (session.chunks.size == session.total) {
            val sortedKeys = session.chunks.keys.sorted()
            val consecutive = sortedKeys.zipWithNext().all { (a, b) -> b == a + 1 }
            // Example with total 3: keys 0,2,3 reach the count but form neither run, so null is
            // returned and the session stays stored.
            val zeroBased = sortedKeys.firstOrNull() == 0 && sortedKeys.lastOrNull() == session.total - 1 && consecutive
            val oneBased = sortedKeys.firstOrNull() == 1 && sortedKeys.lastOrNull() == session.total && consecutive
            if (!zeroBased && !oneBased) return null
            val assembled = sortedKeys.mapNotNull { session.chunks[it] }.joinToString("")
            sessions.remove(sessionId)
            lastPadCounts.remove(sessionId)
            progress = null
            return assembled
        }

        return null
    }

    private fun assemblePayload(session: Session, lastPadCount: Int?): String {
        // Chunks are taken in index order, and only the last one has the recorded padding removed.
        val chunks = (1..session.total).mapNotNull { session.chunks[it] }.toMutableList()
        if (chunks.isNotEmpty()) {
            val lastIndex = chunks.lastIndex
            chunks[lastIndex] = stripPadding(chunks[lastIndex], lastPadCount)
        }
        return chunks.joinToString("")
    }

    private fun evictExpired(now: Long) {
        val it = sessions.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            // Idle time is measured from lastUpdate; a session exactly maxSessionAgeMs old is
            // kept.
            if (now - entry.value.lastUpdate > maxSessionAgeMs) {
                it.remove()
                lastPadCounts.remove(entry.key)
                progress?.takeIf { p -> p.sessionId == entry.key }?.let { progress = null }
            }
        }
    }

    /**
     * Splits on '&' and splits each pair at its first '=', dropping pairs with no '=' or an empty
     * key; a repeated key keeps its last value. URLDecoder throws IllegalArgumentException on a
     * bad escape, which parseV2Frame turns into an empty string.
     */
    private fun parseQuery(query: String): Map<String, String> {
        if (query.isBlank()) return emptyMap()
        return query.split("&").mapNotNull { pair ->
            val idx = pair.indexOf('=')
            if (idx <= 0) return@mapNotNull null
            val key = pair.substring(0, idx)
            val value = pair.substring(idx + 1)
            key to URLDecoder.decode(value, StandardCharsets.UTF_8.name())
        }.toMap()
    }

    /**
     * For "abcde" with padCount 2 this gives "abc"; a null or non-positive count leaves the value
     * unchanged, and a count of at least the length gives "".
     */
    private fun stripPadding(value: String, padCount: Int?): String {
        val pad = padCount ?: 0
        if (pad <= 0) return value
        if (value.length <= pad) return ""
        return value.dropLast(pad)
    }

    /**
     * startedAt is fixed when the session is created, while lastUpdate moves with every accepted
     * frame and drives eviction.
     */
    private data class Session(
        val sessionId: String,
        val total: Int,
        val chunks: MutableMap<Int, String>,
        val startedAt: Long,
        var lastUpdate: Long
    )
}
