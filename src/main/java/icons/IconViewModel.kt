package icons

/** The model behind the icon intro page: [openPicker] shows the icon choices. */
interface IconViewModel {
    fun openPicker()
}
