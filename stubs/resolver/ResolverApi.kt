package resolver

/**
 * Stand-in for the DNS resolver library's entry point (the library is served by no registry):
 * resolves a host name through the given resolver and tells whether the answer was DNSSEC-validated.
 */
object ResolverApi {
    fun resolve(name: String, resolver: Class<out Resolver>): ResolverResult =
        resolver.getDeclaredConstructor().newInstance().resolve(name)
}

/** A way to ask DNS: the host's addresses and whether they were authenticated. */
interface Resolver {
    fun resolve(name: String): ResolverResult
}

class ResolverResult(val addresses: List<String>, private val authenticated: Boolean) {
    fun isSecure(): Boolean = authenticated
}
