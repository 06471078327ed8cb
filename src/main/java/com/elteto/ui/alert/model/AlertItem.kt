/*
 * Groups the alerts that share one time.
 */
package com.elteto.ui.alert.model

import java.util.Date

data class AlertItem(var time: Date?, var items: ArrayList<Alert> = arrayListOf())
