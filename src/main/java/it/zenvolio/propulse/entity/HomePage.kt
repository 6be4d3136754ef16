/*
 * The four pages of the bottom bar; ToolbarBottomNavigationActivity highlights exactly one at a
 * time.
 */
package it.zenvolio.propulse.entity

enum class HomePage {
    MAP,
    REPORT,
    USER,
    ALARM
}
