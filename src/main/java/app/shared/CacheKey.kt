package app.shared

/** Identity key for a value cached per serial descriptor. */
class CacheKey
