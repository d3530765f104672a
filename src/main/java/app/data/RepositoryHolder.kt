package app.data

/** Use case that holds the repository it calls. */
class RepositoryHolder(@JvmField val repository: Any)
