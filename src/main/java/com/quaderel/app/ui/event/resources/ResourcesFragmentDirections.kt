/*
 * Builds the navigation actions that lead from the resources screen either to a category list or
 * to a web view of one resource. Callers get a NavDirections from one of the two companion
 * factories, and the navigation controller then reads its action id and argument Bundle. Each
 * action class keeps its arguments as immutable fields and packs them into a new Bundle on every
 * getArguments call. It also provides equals, hashCode and toString based on those same fields.
 */
package com.quaderel.app.ui.event.resources

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import java.io.Serializable
import pl.icevents.events.R

/**
 * Serves only as a namespace. Its nested action classes are private, so the companion factories
 * are the only way to build these directions.
 */
class ResourcesFragmentDirections {

    /**
     * Action to the category screen. It carries the component, the chosen category, whether up
     * navigation is enabled, and an optional deep link string.
     */
    private class ActionResourcesFragmentToResourcesCategoryFragment(
        private val component: ComponentDomainModel,
        private val category: ResourceCategoryDomainModel,
        private val navigateUpEnabled: Boolean,
        private val deepLink: String?
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_resourcesFragment_to_resourcesCategoryFragment

        override fun getArguments(): Bundle =
            Bundle().apply {
                // The test runs on the declared model class, not on the runtime object, so every
                // call takes the same branch. Parcelable is tried first, so a type that implements
                // both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    putParcelable("component", component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    putSerializable("component", component as Serializable)
                } else {
                    // This is reached only when the model class implements neither interface. The
                    // exception is thrown when the Bundle is built, not when the action is
                    // created.
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java)) {
                    putParcelable("category", category as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResourceCategoryDomainModel::class.java)) {
                    putSerializable("category", category as Serializable)
                } else {
                    throw UnsupportedOperationException(ResourceCategoryDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key strings here are the names under which the destination finds these
                // values.
                putBoolean("navigate_up_enabled", navigateUpEnabled)
                // A null deep link is stored as a null entry under this key rather than being left
                // out of the Bundle.
                putString("deep_link", deepLink)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This compares exact classes, so only another instance of this same action class can
            // be equal.
            if (other == null || this::class.java != other::class.java) return false

            other as ActionResourcesFragmentToResourcesCategoryFragment

            if (component != other.component) return false
            if (category != other.category) return false
            if (navigateUpEnabled != other.navigateUpEnabled) return false
            return deepLink == other.deepLink
        }

        override fun hashCode(): Int {
            var result = component.hashCode()
            // This is a 31-multiplier fold in field order. For example, with navigateUpEnabled
            // true and no deep link, the result is ((c * 31 + k) * 31 + 1) * 31 + 0, where c and k
            // are the component and category hashes. Keep the fields here in line with equals.
            result =  31 * result + category.hashCode()
            result =  31 * result + (if (navigateUpEnabled) 1 else 0)
            result =  31 * result + (deepLink?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionResourcesFragmentToResourcesCategoryFragment(component=$component, category=$category, navigateUpEnabled=$navigateUpEnabled, deepLink=$deepLink)"

    }

    /**
     * Action to the resource web view. Unlike the category action, it has no deep link and packs
     * the resource after the boolean flag.
     */
    private class ActionResourcesFragmentToResourceDetailsWebViewFragment(
        private val component: ComponentDomainModel,
        private val navigateUpEnabled: Boolean,
        private val resource: ResourceDomainModel,
    ) : NavDirections {

        override fun getArguments(): Bundle =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    putParcelable("component", component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    putSerializable("component", component as Serializable)
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("navigate_up_enabled", navigateUpEnabled)
                // Applies the same declared-class test as for the component, here to the resource
                // model class.
                if (Parcelable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                    putParcelable("resource", resource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResourceDomainModel::class.java)) {
                    putSerializable("resource", resource as Serializable)
                } else {
                    throw UnsupportedOperationException(ResourceDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun getActionId(): Int = R.id.action_resourcesFragment_to_resourceDetailsWebViewFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as ActionResourcesFragmentToResourceDetailsWebViewFragment

            if (component != other.component) return false
            if (navigateUpEnabled != other.navigateUpEnabled) return false
            return resource == other.resource
        }

        override fun hashCode(): Int {
            var result = component.hashCode()
            result =  31 * result + (if (navigateUpEnabled) 1 else 0)
            result =  31 * result + resource.hashCode()
            return result
        }

        override fun toString(): String = "ActionResourcesFragmentToResourceDetailsWebViewFragment(component=$component, navigateUpEnabled=$navigateUpEnabled, resource=$resource)"

    }

    companion object {

        /**
         * Returns the interface type, so the private action class never reaches callers.
         */
        fun toResourcesCategory(component: ComponentDomainModel, category: ResourceCategoryDomainModel, navigateUpEnabled: Boolean, deepLink: String?): NavDirections =
            ActionResourcesFragmentToResourcesCategoryFragment(component = component, category = category, navigateUpEnabled = navigateUpEnabled, deepLink = deepLink)

        fun toResourceDetailsWebView(component: ComponentDomainModel, navigateUpEnabled: Boolean, resource: ResourceDomainModel): NavDirections =
            ActionResourcesFragmentToResourceDetailsWebViewFragment(component = component, navigateUpEnabled = navigateUpEnabled, resource = resource)

    }

}
