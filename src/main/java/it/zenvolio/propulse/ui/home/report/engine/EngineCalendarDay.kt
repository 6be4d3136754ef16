/*
 * Holds one cell of the month calendar grid, a date plus a band name; getType turns that name into
 * a LegendLevel for colouring, and any unknown name falls back to NO_DATA.
 */
package it.zenvolio.propulse.ui.home.report.engine

import org.joda.time.DateTime

data class EngineCalendarDay(val day:DateTime, val dayType:String){
    fun getType():LegendLevel {
        return when(dayType){
            DISABLED -> LegendLevel.DISABLED
            NO_DATA -> LegendLevel.NO_DATA
            LESS_2H -> LegendLevel.FIRST
            RANGE_2H_4H -> LegendLevel.SECOND
            RANGE_4H_6H -> LegendLevel.THIRD
            RANGE_6H_8H -> LegendLevel.FOURTH
            MORE_8H -> LegendLevel.FIFTH
            else -> LegendLevel.NO_DATA
        }
    }
    /**
     * These are the same strings as EngineCalendarLabel's constants, so a day and a label with
     * equal names map to the same level.
     */
    companion object {
        const val LESS_2H = "LESS_2H"
        const val RANGE_2H_4H = "RANGE_2H_4H"
        const val RANGE_4H_6H = "RANGE_4H_6H"
        const val RANGE_6H_8H = "RANGE_6H_8H"
        const val MORE_8H = "MORE_8H"
        const val DISABLED = "DISABLED"
        const val NO_DATA = "NO_DATA"
    }
}
