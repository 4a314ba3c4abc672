/*
 * Holds a property delegate that keeps its value through a weak reference, so a read returns null
 * once the value has been collected. Also holds an infix test that is true when either side is
 * null.
 */
package com.newscycle.android.mln.kotlin.extensions

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value weakly.
 */
class WeakRef<T> : ReadWriteProperty<Any?, T?> {
    private var reference: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>) = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}

infix fun Any?.hasSomeNull(other: Any?) = this == null || other == null
