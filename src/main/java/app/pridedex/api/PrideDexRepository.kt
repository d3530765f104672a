/*
 * Holds the API client that this package's flow extension functions call.
 */
package app.pridedex.api

class PrideDexRepository(internal val apiService: PrideDexApi)
