/*
 * Serializable icon reference holding an integer uuid and a url.
 */
package com.quaderel.domain.component.model

import java.io.Serializable

data class ComponentIconDomainModel(
    val uuid: Int,
    val url: String,
) : Serializable
