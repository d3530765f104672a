package contact

/** Kind of a help-and-support contact entry; the contact-us entries get their own row layout. */
enum class ContactType {
    CONTACT_US
}
