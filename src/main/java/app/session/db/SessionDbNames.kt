package app.session.db

/** The session row, under the name the relations of this package use. */
typealias Session = SessionDB

/** A ticket row of an agenda session, under the name the relations of this package use. */
typealias AgendaSessionTicket = AgendaSessionTicketDB

/** A "my schedule" row, under the name the relations of this package use. */
typealias MySession = MySessionDB
