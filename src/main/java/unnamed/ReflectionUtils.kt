/*
 * Wraps Java reflection to look up declared fields and methods, invoke methods by name and load
 * classes. The invoke helpers catch every failure and return null instead of throwing.
 * `invokeMethod`, `invokeMethodOn` and `invokeStaticMethod` infer parameter types from the runtime
 * arguments through `getArgTypes`, then resolve the method with `getMethod`, which makes it
 * accessible. `getLocaleLanguage` and `getCountryCode` build on `invokeMethod`, using method names
 * read from string resources.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

object ReflectionUtils {

    @JvmStatic
    fun invokeMethodOn(
        cls: Class<*>,
        to: Any,
        methodName: String,
        vararg args: Any?
    ): Any? {
        // A null result can mean a lookup failure, an exception thrown by the target, or a method
        // that returned null or is void; callers cannot tell these apart.
        return runCatching {
            val methodTypes = getArgTypes(args)
            val method = getMethod(cls, methodName, methodTypes)
            method.invoke(to, *args)
        }.getOrNull()
    }

    @JvmStatic
    fun invokeMethod(to: Any, methodName: String, vararg args: Any?): Any? {
        return runCatching {
            val methodTypes = getArgTypes(args)
            // Lookup uses the receiver's runtime class and `getDeclaredMethod`, so a method
            // declared only in a superclass is not found and null comes back.
            val method = getMethod(to.javaClass, methodName, methodTypes)
            method.invoke(to, *args)
        }.getOrNull()
    }
    @JvmStatic
    @Throws(NoSuchFieldException::class)
    fun getField(cls: Class<*>, fieldName: String): Field {
        // Sees only fields declared on `cls` itself, not inherited ones, and throws
        // `NoSuchFieldException` when none matches.
        val field = cls.getDeclaredField(fieldName)
        field.isAccessible = true
        return field
    }

    @JvmStatic
    @Throws(NoSuchMethodException::class)
    fun getMethod(cls: Class<*>, methodName: String, argTypes: Array<Class<*>>): Method {
        // Parameter types must match exactly; a method declared with `Object` is not found when
        // the array holds `String`.
        val method = cls.getDeclaredMethod(methodName, *argTypes)
        method.isAccessible = true
        return method
    }
    /**
     * The caller supplies the `Method`, so no type inference happens here.
     */
    fun invokeWithMethod(to: Any, method: Method, vararg args: Any?): Any? {
        return runCatching {
            method.invoke(to, *args)
        }.getOrNull()
    }

    @JvmStatic
    fun invokeStaticMethod(cls: Class<*>, methodName: String, vararg args: Any?): Any? {
        return runCatching {
            val methodTypes = getArgTypes(args)
            val method = getMethod(cls, methodName, methodTypes)
            // A null receiver is valid only for static methods; for an instance method the
            // resulting exception is swallowed and null is returned.
            method.invoke(null, *args)
        }.getOrNull()
    }

    // 以指定方法参数类型调用方法
    @JvmStatic
    fun invokeMethodWithTypes(
        cls: Class<*>,
        to: Any,
        methodName: String,
        argTypes: Array<Class<*>>,
        vararg args: Any?
    ): Any? {
        // Use this when inference would pick the wrong types, for example a parameter declared as
        // `Integer` that inference would turn into `int`.
        return runCatching {
            val method = getMethod(cls, methodName, argTypes)
            method.invoke(to, *args)
        }.getOrNull()
    }

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        // Catching `Throwable` also absorbs linkage and initialization errors, all of which end as
        // null.
        try {
            return Class.forName(className)
        } catch (t: Throwable) {
        }
        return null
    }

    @JvmField
    val primitiveWrapperTypes = setOf(
        java.lang.Boolean::class.java,
        java.lang.Integer::class.java,
        java.lang.Long::class.java,
        java.lang.Double::class.java,
        java.lang.Float::class.java,
        java.lang.Short::class.java,
        java.lang.Byte::class.java,
        java.lang.Character::class.java,
        java.lang.Void::class.java
    )

    private fun isPrimitiveWrapper(cls: Class<*>): Boolean {
        return primitiveWrapperTypes.contains(cls)
    }
    /**
     * `Void` is absent from this mapping, so it falls through and is returned unchanged.
     */
    private fun toPrimitiveType(cls: Class<*>): Class<*> {
        return when (cls) {
            java.lang.Boolean::class.java -> java.lang.Boolean.TYPE
            java.lang.Integer::class.java -> java.lang.Integer.TYPE
            java.lang.Long::class.java -> java.lang.Long.TYPE
            java.lang.Double::class.java -> java.lang.Double.TYPE
            java.lang.Float::class.java -> java.lang.Float.TYPE
            java.lang.Short::class.java -> java.lang.Short.TYPE
            java.lang.Byte::class.java -> java.lang.Byte.TYPE
            java.lang.Character::class.java -> java.lang.Character.TYPE
            else -> cls
        }
    }

    @JvmField
    val defaultValue = StringDecoder.decode("Chw==")
    @JvmStatic
    fun getLocaleLanguage(locale: Locale?): String {
        if (locale == null) {
            return ""
        }
        try {
            // When the lookup fails, `invokeMethod` yields null, and the cast of null to `String`
            // throws; the catch then returns `defaultValue`.
            return invokeMethod(
                locale,
                ResourceStrings.getString(R.string.mihaa_call_lg)
            ) as String
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    @JvmStatic
    fun getCountryCode(offline: Boolean): String {
        // The device is queried only when `offline` is true or `isBound` is false; otherwise the
        // result is empty.
        return if (offline || !SnsCapaAlbumExport.isBound) {
            try {
                (SnsCapaAlbumExport.context.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager).let {
                    // A null from `invokeMethod` makes `!!` throw, which the surrounding catch
                    // turns into an empty string.
                    val countryCode: String = java.lang.String.valueOf(
                        invokeMethod(
                            it,
                            ResourceStrings.getString(R.string.mihaa_call_iso)
                        )!!
                    )
                    if (UserBadgeUtils.isBlank(countryCode)) {
                        ""
                    } else {
                        countryCode
                    }
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Maps each argument to its lookup type. Null becomes `Object`; a wrapper becomes its
     * primitive, so 5 resolves to `int`; an instance of a member class becomes `Object`; an
     * anonymous class becomes its first interface, or its superclass when it has none, so an
     * anonymous `Runnable` becomes `Runnable`.
     */
    private fun getArgTypes(args: Array<out Any?>): Array<Class<*>> {
        val methodTypes = args.map { arg ->
            when {
                arg == null -> Any::class.java
                isPrimitiveWrapper(arg.javaClass) -> toPrimitiveType(arg.javaClass)
                arg.javaClass.isMemberClass -> Any::class.java
                arg.javaClass.isAnonymousClass -> arg.javaClass.interfaces.firstOrNull()
                    ?: arg.javaClass.superclass
                else -> arg.javaClass
            }
        }.toTypedArray()
        return methodTypes
    }
}
