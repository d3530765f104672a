/*
 * Builds the app's shared services on demand. One Provider class serves every dependency, and the
 * integer id chosen at construction decides which one get returns. Ids 2, 5 and 9 turn the
 * Retrofit from factory.provideRetrofit into service interfaces. The repository ids wrap an API
 * taken from a factory provider, so one get call can cascade through several providers. Id 0 opens
 * the Room database and id 3 builds the Retrofit itself.
 */
package app.di2

import androidx.room.Room
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.expense.ExpenseApi
import app.expense.ExpenseRepository
import app.holders.OnboardingRepository
import app.holders.WellaNorRepository
import app.holders.WalletApi
import app.holders.WalletCreationRepository
import app.holders.WalletResumeRepository
import app.network5.RetrofitProvider
import app.reminders.api.ReminderRepository
import app.pridedex.api.PrideDexApi
import app.pridedex.api.PrideDexRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import retrofit2.Retrofit

class ServiceProvider(private val factory: ServiceComponent, private val id: Int) : Provider<Any?> {
    override fun get(): Any? {
        when (id) {
            0 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(factory.dependencies)
                // Fails fast with an exception if the context provider returned null, instead of
                // passing null into Room.
                Preconditions.checkNotNullFromProvides(context)
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "airtel-africa-db")
                // Without this, Room throws when a query runs on the main thread.
                builder.allowMainThreadQueries()
                return builder.build() as AppDatabase
            }
            
            // Each repository id constructs a new repository on every get call, so any reuse
            // depends on how the factory wraps this provider.
            1 -> return  ExpenseRepository(factory.provideExpenseApi.get() as ExpenseApi)
            2 -> {
                val api = (factory.provideRetrofit.get() as Retrofit).create(ExpenseApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
            3 -> {
                val retrofit = RetrofitProvider.createRetrofit()
                Preconditions.checkNotNullFromProvides(retrofit)
                return retrofit
            }
            // Ids 4, 6, 7, 10 and 11 all take their WalletApi from factory.provideWalletApi.
            4 -> return  OnboardingRepository(factory.provideWalletApi.get() as WalletApi)
            5 -> {
                val api = (factory.provideRetrofit.get() as Retrofit).create(WalletApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
            6 -> return  ReminderRepository(factory.provideWalletApi.get() as WalletApi)
            7 -> return  WalletCreationRepository(factory.provideWalletApi.get() as WalletApi)
            8 -> return  PrideDexRepository(factory.providePrideDexApi.get() as PrideDexApi)
            9 -> {
                val api = (factory.provideRetrofit.get() as Retrofit).create(PrideDexApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
            10 -> return  WalletResumeRepository(factory.provideWalletApi.get() as WalletApi)
            11 -> return  WellaNorRepository(factory.provideWalletApi.get() as WalletApi)
            else -> throw AssertionError(id)
        }
    }
}
