/*
 * Holds one mutable on/off flag that starts false on each new instance.
 */
package com.elteto.data.model

class SecureParkState {
    var secureParkSwitch = false
}
