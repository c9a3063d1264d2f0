package d6

import com.google.android.datatransport.TransportFactory

/** The datatransport factory that hands out named transports. */
typealias o_2 = TransportFactory
