package core.contract

/**
 * Marks a type as a contract between layers: an interface that a layer offers and another layer
 * implements. It declares no members of its own.
 */
interface Contract
