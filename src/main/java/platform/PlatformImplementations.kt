package platform

import app.random.SecureRandomSource
import app.random2.ThreadLocalRandomSource

/** Platform-dependent pieces, picked once: here the random source behind SecureRandomSource.Default. */
class PlatformImplementations {
    fun defaultPlatformRandom(): SecureRandomSource = ThreadLocalRandomSource()
}

/**
 * JvmField makes Java see a plain static field rather than a getter.
 */
@JvmField
val IMPLEMENTATIONS = PlatformImplementations()
