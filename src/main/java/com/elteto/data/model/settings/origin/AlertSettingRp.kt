package com.elteto.data.model.settings.origin

class AlertSettingRp {
    var alertSettings: List<AlertSetting>? = null
    var secureParkCurfew: List<CurfewSetting>? = null
}
