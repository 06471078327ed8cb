package com.elteto.data.model.settings.origin

class AlertSetting {
    var sclId: String? = null
    var id: String? = null
    var placeId: String? = null
    var condition: String? = null
    var severity: String? = null
    var type: String? = null
    var isDisable: Boolean? = null
    var unit: String? = null
}
