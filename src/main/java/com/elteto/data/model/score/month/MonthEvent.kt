package com.elteto.data.model.score.month

import com.elteto.data.model.score.Event

class MonthEvent : Event()
