package unnamed

/**
 * Keys of the login request that SessionManager3.doLogin posts: the ticket goes under the token key
 * the answers use, the app's package name under the key the app gives its package name.
 */
object RequestKeys {

    @JvmField
    val TOKEN_KEY: String = StringDecoder.decode("Gx0MSwA==")

    @JvmField
    val PACKAGE_KEY: String = StringDecoder.decode("DgIXcR4OFAVPBAw==")
}
