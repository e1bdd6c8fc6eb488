package unnamed

/** The notice service answer that NoticeViewModel publishes; its callers read no field of it. */
class ServiceInfo
