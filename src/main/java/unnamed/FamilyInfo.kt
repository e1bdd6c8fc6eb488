package unnamed

/** The family IM-number answer that FamilyImNumFetchTask hands on; its callers read no field of it. */
class FamilyInfo
