package flow

/** Repository over the app's local database, for the common view model. */
class LocalCommonRepository
