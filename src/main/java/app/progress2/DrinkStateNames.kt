package app.progress2

import androidx.lifecycle.LiveData
import app.drink.DrinkAmountCalculator

/** The volume unit the drink screens show (ml or oz). */
val DrinkDataManager.volumeUnitState: LiveData<DrinkAmountCalculator> get() = unitLiveData

/** Whether the drink card is on the home page. */
val DrinkDataManager.addInHomeState: LiveData<Boolean> get() = addInHomeLiveData

/** How many drinks were added, for the add-to-home offer. */
val DrinkDataManager.addDrinkCountState: LiveData<Int> get() = addDrinkCountLiveData
