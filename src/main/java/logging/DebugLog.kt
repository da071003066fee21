package logging

/** The app's logger under the name MergeAccountComponentPresenter calls it by. */
typealias DebugLog = Logger
