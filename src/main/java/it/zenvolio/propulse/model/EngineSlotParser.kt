/*
 * Turns an engine slot's raw range and day strings into typed values. The range is read as
 * "<type>_<start>-<end>", and the day is read as a date token followed by optional onTime text.
 * When the range is malformed, the parser returns early and fills the unparsed fields with
 * epoch-based placeholders.
 */
package it.zenvolio.propulse.model

import app.product.ProductType
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.EngineSlotType
import it.zenvolio.propulse.entity.toEngineSlotType
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Time and date parsing use the caller's patterns. Text that does not match a pattern makes the
 * Joda parse throw rather than return a placeholder.
 */
fun EngineSlot.parse(dateFormat: String, timeFormat: String): EngineSlotParsed {
    val rangeParts = range.split("_")
    // A range with no "_" yields type UNKNOWN. The times and day are built from instant 0, and
    // onTime is null.
    if(rangeParts.size < 2){
        return EngineSlotParsed(
            type = EngineSlotType.UNKNOWN,
            start = LocalTime(0L),
            end = LocalTime(0L),
            day = LocalDate(0L),
            hours = hours,
            onTime = null
        )
    }
    val slotType = rangeParts[0].toEngineSlotType()
    // Splits on a hyphen with any surrounding whitespace, so "08:00 - 10:30" gives "08:00" and
    // "10:30".
    val timeSlots = rangeParts[1].split("\\s*-\\s*".toRegex())
    if(timeSlots.size < 2){
        return EngineSlotParsed(
            type = slotType,
            start = LocalTime(0L),
            end = LocalTime(0L),
            day = LocalDate(0L),
            hours = hours,
            onTime = null
        )
    }
    val startTime = LocalTime.parse(timeSlots[0], DateTimeFormat.forPattern(timeFormat))
    val endTime = LocalTime.parse(timeSlots[1], DateTimeFormat.forPattern(timeFormat))
    // Only the first whitespace-separated token is treated as the date. Any later tokens become
    // onTime below.
    val dayParts = day.split("\\s+".toRegex())
    if(dayParts.isEmpty()){
        return EngineSlotParsed(
            type = slotType,
            start = startTime,
            end = endTime,
            day = LocalDate(0L),
            hours = hours,
            onTime = null
        )
    }
    // For BLEND_PLUS the stored date is always read as dd/MM/yyyy. It is then formatted with
    // dateFormat and parsed back, so it must round-trip through that pattern. Other products parse
    // the token with dateFormat directly.
    val dateParsed =  if(ProductType.BLEND_PLUS == ProductType.current) {
        val date = LocalDate.parse(dayParts[0], DateTimeFormat.forPattern("dd/MM/yyyy"))
        DateTimeFormat.forPattern(dateFormat).parseLocalDate(date.toString(dateFormat))
    }else{
        LocalDate.parse(dayParts[0], DateTimeFormat.forPattern(dateFormat))
    }
    // Everything after the date token is kept, so "<date> onTime:01:30:05" gives "onTime:01:30:05".
    val onTime = day.replace(dayParts[0],"").trim(' ')
    return EngineSlotParsed(
        type = slotType,
        start = startTime,
        end = endTime,
        day = dateParsed,
        hours = hours,
        onTime = onTime
    )
}
