package unnamed

/**
 * Pads a list to whole pages: filler() entries are appended until the size is a multiple of
 * pageSize, and an empty or missing list becomes one page of fillers.
 */
object Paginator {
    @JvmStatic
    fun <T> paginate(items: List<T>?, pageSize: Int, filler: () -> T): List<T> {
        val result = ArrayList<T>(items ?: emptyList())
        while (result.isEmpty() || result.size % pageSize != 0) {
            result.add(filler())
        }
        return result
    }
}
