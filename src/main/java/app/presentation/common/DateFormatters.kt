package app.presentation.common

import java.text.DateFormat

/*
Class containing 3 date formatters
server to handle the dateformat coming from the server
date to handle normal dateformat
dateTime to handle datetime
 */

data class DateFormatters(val server: DateFormat, val date: DateFormat, val dateTime: DateFormat)
