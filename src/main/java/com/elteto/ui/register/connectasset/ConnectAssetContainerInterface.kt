/*
 * Declares an empty interface for the connect-asset container, with no members.
 */
package com.elteto.ui.register.connectasset

interface ConnectAssetContainerInterface {
}
