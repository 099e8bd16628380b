/*
 * Base class that inserts entities only when a lookup reports them absent; subclasses supply id
 * lookup and insert operations, and an id of -1 marks an entity not yet stored.
 */
package data.db

abstract class NewEntityInserter<T> {
    open fun insertIfNew(entity: T) {
        if (getEntityId(entity) == -1L) insert(entity)
    }

    open fun insertNewEntities(entityList: List<T>) {
        // Ids are matched to entities by index, so getEntityIds must return one id per entity in
        // order; ids [5, -1, -1] insert only the last two, and no -1 skips insertAll.
        getEntityIds(entityList)
            .mapIndexed { index, entityId ->
                if (entityId == -1L) {
                    entityList[index]
                } else {
                    null
                }
            }
            .filterNotNull()
            .takeUnless { it.isEmpty() }
            ?.let { insertAll(it) }
    }

    protected abstract fun insert(entity: T)
    protected abstract fun insertAll(entityList: List<T>)
    protected abstract fun getEntityId(entity: T): Long
    protected abstract fun getEntityIds(entityList: List<T>): List<Long>
}
