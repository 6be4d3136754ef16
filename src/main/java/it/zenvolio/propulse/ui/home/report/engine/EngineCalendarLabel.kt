/*
 * Describes one legend band: its seconds range, its band name and the text to show. getType maps
 * the name to a LegendLevel in the same way as EngineCalendarDay. The difference is that NO_DATA
 * has no case of its own and reaches that level through else.
 */
package it.zenvolio.propulse.ui.home.report.engine

data class EngineCalendarLabel(val minSecs:Long, val maxSecs:Long, val name:String, val displayText:String) {

    fun getType(): LegendLevel {
        return when(name){
            DISABLED -> LegendLevel.DISABLED
            LESS_2H -> LegendLevel.FIRST
            RANGE_2H_4H -> LegendLevel.SECOND
            RANGE_4H_6H -> LegendLevel.THIRD
            RANGE_6H_8H -> LegendLevel.FOURTH
            MORE_8H -> LegendLevel.FIFTH
            else -> LegendLevel.NO_DATA
        }
    }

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
