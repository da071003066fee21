/*
 * Lists the four retention choices that RetentionConfig's constructor accepts.
 */
package app.vellanor

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
