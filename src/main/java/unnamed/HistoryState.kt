package unnamed

/**
 * LoadDataViewModel's paging state is StateViewModel (the loading flags of LoadingController and the celebrity items
 * loaded so far), which ComposeScreen reads from it under that name.
 */
typealias HistoryState = StateViewModel
