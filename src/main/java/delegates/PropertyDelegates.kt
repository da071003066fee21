/*
 * Supplies ReadWriteProperty delegates for nullable properties in two kinds. NullableDelegate
 * stores the value directly; WeakDelegate stores it behind a WeakReference, so the delegate alone
 * does not keep the object from being collected. The factory functions in the object and at top
 * level differ only in name: weak and weakRef build a WeakDelegate, and each of the others builds
 * a NullableDelegate that starts at null. The type aliases give NullableDelegate further names.
 */
package delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegates for the nullable properties that presenters and interactors keep: a view, an input, an
 * output. The value is held as set; the weak ones hold it through a [WeakReference], so that a
 * listener they point at is not kept alive by them.
 */
object PropertyDelegates {
    fun <T> create(): ReadWriteProperty<Any?, T?> = NullableDelegate(null)
    fun <T> nullable(): ReadWriteProperty<Any?, T?> = create()
    fun <T> nullableValue(): ReadWriteProperty<Any?, T?> = create()
    fun <T> delegate(): ReadWriteProperty<Any?, T?> = create()
    fun <T> outputDelegate(): ReadWriteProperty<Any?, T?> = create()
    fun <T> property(): ReadWriteProperty<Any?, T?> = create()
    fun <T> readWrite(): ReadWriteProperty<Any?, T?> = create()
    fun <T> safe(): ReadWriteProperty<Any?, T?> = create()
    fun <T> weak(): ReadWriteProperty<Any?, T?> = WeakDelegate()
}

/**
 * Holds one value per delegate instance, so each delegated property needs its own factory call.
 * get returns exactly what was last set, null included.
 */
open class NullableDelegate<T>(private var value: T?) : ReadWriteProperty<Any?, T?> {
    constructor() : this(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}

class WeakDelegate<T> : ReadWriteProperty<Any?, T?> {
    /**
     * Null before the first set and after null is set, so getValue then returns null without
     * touching a reference.
     */
    private var reference: WeakReference<T>? = null

    /**
     * Returns null once the garbage collector has cleared the referent, even though nobody set the
     * property to null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Each set makes a new WeakReference. A null value drops the old reference instead of
        // wrapping null.
        reference = value?.let { WeakReference(it) }
    }
}

typealias Delegates<T> = NullableDelegate<T>
typealias OrNullPropertyDelegate<T> = NullableDelegate<T>
typealias ParameterLess<T> = NullableDelegate<T>
typealias OutputDelegate<T> = NullableDelegate<T>

fun <T> propertyDelegate(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> nullable(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> notNull(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> nonNullObservable(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> notNullProperty(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> configurable(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> delegate(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> outputDelegate(): ReadWriteProperty<Any?, T?> = PropertyDelegates.create()
fun <T> weak(): ReadWriteProperty<Any?, T?> = PropertyDelegates.weak()
fun <T> weakRef(): ReadWriteProperty<Any?, T?> = PropertyDelegates.weak()
