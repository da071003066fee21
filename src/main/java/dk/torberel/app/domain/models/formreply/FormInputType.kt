/*
 * The kinds of field a reply form input can be.
 */
package dk.torberel.app.domain.models.formreply

enum class FormInputType {
    TEXT,
    TEXTAREA,
    NUMBER,
    DATE,
    DATETIME,
    LIST,
    CHECKBOX,
    RADIOBOX,
    DROPDOWN
}
