/*
 * Defines a property descriptor built from a getter function, an optional setter and an overridden
 * property. The getter supplies modality, visibility and source, the overridden property supplies
 * the name, and it has empty annotations and kind DECLARATION.
 */
package app.descriptors

import app.annotations.Annotations
import app.declarations.CallableMemberDescriptor
import app.declarations.ClassDescriptor
import app.declarations.FunctionDescriptor
import app.declarations.PropertyDescriptor

class OverridingPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: FunctionDescriptor,
    private val setterMethod: FunctionDescriptor?,
    private val overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality,
    getterMethod.visibility,
    // Mutable when a setter method is present
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
