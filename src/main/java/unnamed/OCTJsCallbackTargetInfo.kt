package unnamed

/** One notice of the list that BannerListLoader posts; its callers read no field of it. */
class OCTJsCallbackTargetInfo
