package app.repository

import app.viewmodel.factory.DatabaseViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Factory for the payment screens' view models, all built over the app database.
 */
class PaymentRepository(database: AppDatabase) : DatabaseViewModelFactory(database)
