/*
 * Robolectric tests of the React Native bridge as LoginInteractor uses it. A request goes out as
 * an event, which FakeJavaScript records, and the reply returns through answer, keyed by the
 * action name. The tests cover event parameters, parsing of success and error bodies, a later
 * request replacing a pending listener, and how EventEmitterModule converts Kotlin values and
 * exports its constants.
 */
package com.elteto.data

import com.elteto.FakeJavaScript
import com.elteto.data.error.ApiException
import com.elteto.data.interactor.LoginInteractor
import com.elteto.react.module.EventEmitterModule
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    private lateinit var js: FakeJavaScript

    @Before
    fun setUp() {
        // A new FakeJavaScript in each test registers itself as the JavaScript side and clears
        // broadcast receivers and vehicles.
        js = FakeJavaScript()
    }

    @Test
    fun requestIsEmittedAndItsAnswerParsed() {
        // The login request is emitted under the event name loginValue, with the credentials and
        // the remember flag as params.
        val result = LoginInteractor().onLogin("a@b.co", "secret12", true).test()
        val login = js.last("loginValue")
        assertEquals(mapOf("userName" to "a@b.co", "password" to "secret12", "isRemember" to true), login.params)

        val assets = LoginInteractor().getAssets().test()
        // The answer for getVehicles is parsed into the vehicle list and the account attributes,
        // here two vehicles and the theme name dark.
        js.answer("getVehicles", """{"vehicles":[{"vehicleId":"V1","vehicleSclId":"s1"},{"vehicleId":"V2",
            |"vehicleSclId":"s2"}],"userAttributes":{"attributes":{"theme_name":"dark"},"asset_types":[]}}""".trimMargin())
        assets.assertValue { (vehicles, attributes) ->
            vehicles.map { it.vehicleSclId } == listOf("s1", "s2") && attributes?.accountAttributes?.theme_name == "dark"
        }
        // Nothing answered the login action, so its subscriber has received no value.
        result.assertNoValues()
    }

    @Test
    fun errorStatusBecomesApiExceptionWithThatCode() {
        val result = LoginInteractor().onLogin("a@b.co", "wrong", false).test()
        // A 401 JSON body becomes an ApiException that carries the status and the body's message.
        js.answer("login", """{"error":"Unauthorized","message":"bad credentials"}""", 401)
        result.assertError { it is ApiException && it.detail?.errorCode == 401 && it.message == "bad credentials" }

        val unparsable = LoginInteractor().onLogin("a@b.co", "wrong", false).test()
        // A body that cannot be parsed still produces an ApiException, carrying status 500.
        js.answer("login", "<html>", 500)
        unparsable.assertError { it is ApiException && it.detail?.errorCode == 500 }
    }

    @Test
    fun laterRequestOfTheSameActionReplacesTheListener() {
        val first = LoginInteractor().getAssets().test()
        val second = LoginInteractor().getAssets().test()
        // One answer reaches only the second subscriber, because its listener replaced the first
        // one for the same action key. An empty vehicles list without userAttributes gives an
        // empty list and null attributes.
        js.answer("getVehicles", """{"vehicles":[]}""")
        first.assertNoValues()
        second.assertValue { it.first.isEmpty() && it.second == null }
    }

    @Test
    fun emitterExportsItsConstantsAndTypesValues() {
        val context = (RuntimeEnvironment.getApplication() as ReactApplication).reactNativeHost.reactApplicationContext
        // The constants map each action to its emitted event name, so login is sent as loginValue.
        val constants = (context.getNativeModule("EventEmitter") as EventEmitterModule).constants!!
        assertEquals("loginValue", constants["login"])
        assertEquals("getVehicles", constants["getVehicles"])

        // Of the six entries, the Long 1500 arrives as the string "1500", the Int and the Double
        // keep their types, null stays as a present key, and the entry with an empty key is
        // dropped, which leaves five.
        EventEmitterModule.emit("typed", mapOf("b" to true, "i" to 3, "d" to 1.5, "l" to 1500L, "n" to null, "" to "x"))
        val params = js.last("typed").params
        assertEquals(true, params["b"])
        assertEquals(3, params["i"])
        assertEquals(1.5, params["d"])
        assertEquals("1500", params["l"])
        assertTrue(params.containsKey("n"))
        assertNull(params["n"])
        assertEquals(5, params.size)
    }
}
