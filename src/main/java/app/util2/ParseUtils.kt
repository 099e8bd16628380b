package app.util2

// Entries that are not valid integers after trimming are skipped.
internal fun List<String>.parseIntList(): List<Int> =
        mapNotNull { string ->
            try {
                string.trim().toInt()
            } catch (e: NumberFormatException) {
                // Returning null makes mapNotNull drop this entry instead of failing the whole
                // list.
                null
            }
        }
