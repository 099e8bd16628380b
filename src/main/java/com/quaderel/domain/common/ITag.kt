/*
 * Defines a Serializable tag whose four fields are all non-null, ordered by an Int.
 */
package com.quaderel.domain.common

import java.io.Serializable

interface ITag: Serializable {

    val id: Int
    val name: String
    val description: String
    val order: Int

}
