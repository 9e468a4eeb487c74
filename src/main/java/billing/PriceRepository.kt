package billing

/** Product prices by product id (priceData(id): the store's product details of id). */
object PriceRepository
