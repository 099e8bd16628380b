/*
 * Finds the Java module name of a continuation's class through reflection. The first call looks up
 * getModule, getDescriptor and name and caches them, or caches a sentinel if the lookup fails.
 * Later calls reuse the cache, and null is returned whenever any step gives nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object ModuleNameResolver {

    private class ReflectionInfo(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val nameMethod: Method?
    )

    private val unavailable = ReflectionInfo(null, null, null)

    /**
     * Null until the first lookup. After that it holds either the resolved methods or the
     * unavailable sentinel.
     */
    private var cachedReflectionInfo: ReflectionInfo? = null

    private fun loadReflectionInfo(impl: BaseContinuationImpl): ReflectionInfo {
        return try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
                // Module classes are loaded through the continuation's own class loader.
                val getDescriptorMethod = impl::class.java.classLoader.loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor")
                val nameMethod = impl::class.java.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name")
            ReflectionInfo(getModuleMethod, getDescriptorMethod, nameMethod).also {
                cachedReflectionInfo = it
            }
        } catch (e: Exception) {
            unavailable.also {
                cachedReflectionInfo = it
            }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val reflectionInfo = cachedReflectionInfo ?: loadReflectionInfo(continuation)
        // The sentinel is compared by identity.
        if (reflectionInfo === unavailable) return null
        val module = reflectionInfo.getModuleMethod?.invoke(continuation::class.java) ?: return null
        val descriptor = reflectionInfo.getDescriptorMethod?.invoke(module) ?: return null
        // The as? cast gives null instead of throwing if the result isn't a String.
        return reflectionInfo.nameMethod?.invoke(descriptor) as? String
    }
}
