/*
 * Defines a Binder IPC contract for driving a music player from another process: opening by int
 * position, playback control, stepping with next and pre, seeking, and state queries.
 * Stub.asInterface turns an IBinder into the in-process implementation when one is attached, and
 * into a Proxy otherwise. Each Proxy method writes the interface token and its arguments into a
 * Parcel, transacts with a numeric code, then reads an exception header and any result.
 * Stub.onTransact reads that same layout and calls the concrete subclass. When the remote side
 * does not handle a code, Proxy delegates to a default set once through setDefaultImpl.
 */
package com.cytedex.rhythm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call through Proxy crosses a process boundary.
 * All arguments and results are int, boolean or String, so each is written directly into a Parcel
 * with no custom marshalling.
 */
public interface IMusicPlayerService extends IInterface {
    /**
     * position travels as one int, through data.writeInt in Proxy and data.readInt in onTransact.
     * Neither side checks its range here.
     */
    void openAudio(int position) throws RemoteException;

    void start() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    int getDuration() throws RemoteException;

    String getName() throws RemoteException;

    String getAudioPath() throws RemoteException;

    void next() throws RemoteException;

    void pre() throws RemoteException;

    /**
     * playMode passes as a bare int. No set of valid values is defined or checked in this
     * interface.
     */
    void setPlayMode(int playMode) throws RemoteException;

    int getPlayMode() throws RemoteException;

    /**
     * On the wire this is an int, written as 1 for true and 0 for false. Proxy treats any nonzero
     * value as true.
     */
    boolean isPlaying() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    int getOptenPosition() throws RemoteException;

    /**
     * Server-side base: a concrete class extends Stub and implements the interface methods. The
     * Stub itself is the IBinder handed to other processes, since asBinder returns this, and
     * onTransact turns each incoming Parcel back into a direct call.
     */
    abstract class Stub extends Binder implements IMusicPlayerService {

        /**
         * Written at the head of every request and checked by enforceInterface. It is also the key
         * under which attachInterface registers the local object, so client and server must use
         * exactly this string.
         */
        private static final String DESCRIPTOR = "com.cytedex.rhythm.IMusicPlayerService";

        /**
         * Codes on the wire, shared by onTransact and the Proxy; both ends must use the same
         * numbers.
         */
        static final int TRANSACTION_openAudio = 1;
        static final int TRANSACTION_start = 2;
        static final int TRANSACTION_pause = 3;
        static final int TRANSACTION_stop = 4;
        static final int TRANSACTION_getCurrentPosition = 5;
        static final int TRANSACTION_getDuration = 6;
        static final int TRANSACTION_getName = 7;
        static final int TRANSACTION_getAudioPath = 8;
        static final int TRANSACTION_next = 9;
        static final int TRANSACTION_pre = 10;
        static final int TRANSACTION_setPlayMode = 11;
        static final int TRANSACTION_getPlayMode = 12;
        static final int TRANSACTION_isPlaying = 13;
        static final int TRANSACTION_seekTo = 14;
        static final int TRANSACTION_getAudioSessionId = 15;
        /**
         * The codes run contiguously from 1 to 16. Adding a method means appending a new code
         * here, a matching case in onTransact and a Proxy method that sends it.
         */
        static final int TRANSACTION_getOptenPosition = 16;

        public Stub() {
            // attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
            // same binder returns it. This is what lets asInterface skip marshalling for callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local implementation when queryLocalInterface
         * finds one. Any other binder is wrapped in a brand-new Proxy on every call; nothing is
         * cached.
         */
        public static IMusicPlayerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                // The instanceof test covers an object registered under this descriptor that does
                // not implement the interface. Such a binder is treated as remote and wrapped in a
                // Proxy.
                return iInterface != null && iInterface instanceof IMusicPlayerService ? (IMusicPlayerService) iInterface : new Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming transaction. For each known code it verifies the token, reads
         * arguments in the order Proxy wrote them, calls the implementation, then writes a
         * no-exception header followed by any result. Returning true tells Binder the code was
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_openAudio:
                    // enforceInterface reads the token that Proxy wrote first and throws
                    // SecurityException if it differs from DESCRIPTOR. It must run before any
                    // argument is read, or the reads would start at the wrong place.
                    data.enforceInterface(DESCRIPTOR);
                    int position = data.readInt();
                    this.openAudio(position);
                    // The header goes before any result because Proxy calls readException first
                    // and only then reads the value. Swapping the two would make the client read
                    // the header as data.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_start:
                    data.enforceInterface(DESCRIPTOR);
                    this.start();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface(DESCRIPTOR);
                    this.pause();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCurrentPosition:
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation is called before anything is written to reply. If it
                    // throws, this case writes neither the header nor the value.
                    int currentPosition = this.getCurrentPosition();
                    reply.writeNoException();
                    reply.writeInt(currentPosition);
                    return true;
                case TRANSACTION_getDuration:
                    data.enforceInterface(DESCRIPTOR);
                    int duration = this.getDuration();
                    reply.writeNoException();
                    reply.writeInt(duration);
                    return true;
                case TRANSACTION_getName:
                    data.enforceInterface(DESCRIPTOR);
                    String name = this.getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case TRANSACTION_getAudioPath:
                    data.enforceInterface(DESCRIPTOR);
                    String audioPath = this.getAudioPath();
                    reply.writeNoException();
                    reply.writeString(audioPath);
                    return true;
                case TRANSACTION_next:
                    data.enforceInterface(DESCRIPTOR);
                    this.next();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pre:
                    data.enforceInterface(DESCRIPTOR);
                    this.pre();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPlayMode:
                    data.enforceInterface(DESCRIPTOR);
                    // The argument is read inline rather than into a local, but the wire layout is
                    // the same single int that openAudio and seekTo use.
                    this.setPlayMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPlayMode:
                    data.enforceInterface(DESCRIPTOR);
                    int playMode = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(playMode);
                    return true;
                case TRANSACTION_isPlaying:
                    data.enforceInterface(DESCRIPTOR);
                    boolean playing = this.isPlaying();
                    reply.writeNoException();
                    // A boolean is sent as an int: for example, true becomes 1, and Proxy turns it
                    // back with readInt() != 0.
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case TRANSACTION_seekTo:
                    data.enforceInterface(DESCRIPTOR);
                    int position1 = data.readInt();
                    this.seekTo(position1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAudioSessionId:
                    data.enforceInterface(DESCRIPTOR);
                    int audioSessionId = this.getAudioSessionId();
                    reply.writeNoException();
                    reply.writeInt(audioSessionId);
                    return true;
                case TRANSACTION_getOptenPosition:
                    data.enforceInterface(DESCRIPTOR);
                    int optenPosition = this.getOptenPosition();
                    reply.writeNoException();
                    reply.writeInt(optenPosition);
                    return true;
                // INTERFACE_TRANSACTION is Binder's built-in query for the interface name. It
                // carries no token, so enforceInterface is skipped, and the reply holds only the
                // descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Any other code goes to Binder.onTransact, which returns false for codes it does
                // not recognise. On the calling side, that false result is what makes Proxy try
                // the default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs a process-wide fallback that every Proxy uses when a remote transact returns
         * false. Once a non-null impl is stored, any further call throws IllegalStateException,
         * even one passing null. Passing null while none is set stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IMusicPlayerService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null until setDefaultImpl has succeeded. Proxy checks for null before it
         * delegates.
         */
        public static IMusicPlayerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Client side: each method sends a synchronous two-way call, with flags 0, over mRemote
         * and decodes the reply. Apart from the binder and the shared static default, it holds no
         * state.
         */
        private static class Proxy implements IMusicPlayerService {
            /**
             * One value shared by all Proxy instances and read through getDefaultImpl. Within this
             * file only setDefaultImpl assigns it.
             */
            public static IMusicPlayerService sDefaultImpl;
            /**
             * Binder of the serving Stub. Every call goes through its transact, and asBinder
             * returns this binder rather than the Proxy object.
             */
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not declared by IMusicPlayerService. It gives code holding a Proxy the descriptor
             * without a round trip.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Pattern shared by every Proxy method: obtain two Parcels, write the token and then
             * the arguments, transact, then either decode the reply or delegate to the default.
             */
            public void openAudio(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must be written first, because onTransact calls enforceInterface
                    // before it reads any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    // Three cases: if transact returns true, status is true and the reply is
                    // decoded. If it returns false and no default exists, status is still true and
                    // readException runs on the reply. If it returns false and a default exists,
                    // status is false and the call is delegated, so getDefaultImpl() below is
                    // non-null.
                    boolean status = this.mRemote.transact(TRANSACTION_openAudio, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        // readException rethrows any exception the server recorded in the reply
                        // header. Otherwise it only consumes that header, leaving the read
                        // position at the result value.
                        reply.readException();
                        return;
                    }

                    // Reached only when the remote did not handle the code and a default is
                    // installed. position is passed on unchanged.
                    getDefaultImpl().openAudio(position);
                } finally {
                    // Both Parcels are recycled in finally on every path, including when transact
                    // or readException throws. Neither Parcel may be used after recycling.
                    reply.recycle();
                    data.recycle();
                }

            }

            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_start, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().start();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_pause, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().pause();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_stop, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().stop();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same request shape as start, but one int is read after the exception header.
             * getDuration, getPlayMode, getAudioSessionId and getOptenPosition follow the same
             * pattern.
             */
            public int getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_getCurrentPosition, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        // The return expression is evaluated before the finally block runs, so the
                        // int has already been copied out when reply is recycled.
                        return reply.readInt();
                    }

                    return getDefaultImpl().getCurrentPosition();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_getDuration, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readInt();
                    }

                    return getDefaultImpl().getDuration();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The name comes back through readString. A null returned by the server's getName,
             * written with writeString, arrives here as null.
             */
            public String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_getName, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readString();
                    }

                    return getDefaultImpl().getName();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getAudioPath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_getAudioPath, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readString();
                    }

                    return getDefaultImpl().getAudioPath();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(TRANSACTION_next, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().next();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void pre() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_pre, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().pre();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setPlayMode(int playMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(playMode);
                    boolean status = mRemote.transact(TRANSACTION_setPlayMode, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().setPlayMode(playMode);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Decodes the int the server wrote with writeInt after its no-exception header. On the
             * fallback path the value comes straight from the default.
             */
            public int getPlayMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_getPlayMode, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readInt();
                    }

                    return getDefaultImpl().getPlayMode();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Unlike the other getters, this one keeps the outcome in result. On the delegate path
             * it returns after the finally block, so result is assigned on every path that reaches
             * the final return.
             */
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_isPlaying, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        // Decodes the 1 or 0 that onTransact wrote. Any nonzero value counts as
                        // true.
                        result = reply.readInt() != 0;
                        return result;
                    }

                    // Reached only when transact returned false and a default is installed. With
                    // the Default class installed, this yields false.
                    result = getDefaultImpl().isPlaying();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * position is written right after the token, matching the single readInt into
             * position1 in onTransact.
             */
            public void seekTo(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    boolean status = mRemote.transact(TRANSACTION_seekTo, data, reply, 0) || getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    getDefaultImpl().seekTo(position);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getAudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_getAudioSessionId, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readInt();
                    }

                    return getDefaultImpl().getAudioSessionId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getOptenPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_getOptenPosition, data, reply, 0) || getDefaultImpl() == null;

                    if (status) {
                        reply.readException();
                        return reply.readInt();
                    }

                    return getDefaultImpl().getOptenPosition();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose void methods do nothing and whose getters return 0, false or null.
     * Installed with setDefaultImpl, it makes calls the remote does not handle yield these values
     * instead of delegating further.
     */
    class Default implements IMusicPlayerService {

        @Override
        public void openAudio(int position) throws RemoteException {

        }

        @Override
        public void start() throws RemoteException {

        }

        @Override
        public void pause() throws RemoteException {

        }

        @Override
        public void stop() throws RemoteException {

        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            // Numeric getters here return 0. A caller cannot tell this apart from a real remote
            // value of 0.
            return 0;
        }

        @Override
        public int getDuration() throws RemoteException {
            return 0;
        }

        @Override
        public String getName() throws RemoteException {
            // Returns null, which callers of getName must accept, just as they must for a null
            // string sent over the wire.
            return null;
        }

        @Override
        public String getAudioPath() throws RemoteException {
            return null;
        }

        @Override
        public void next() throws RemoteException {

        }

        @Override
        public void pre() throws RemoteException {

        }

        @Override
        public void setPlayMode(int playMode) throws RemoteException {

        }

        @Override
        public int getPlayMode() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return false;
        }

        @Override
        public void seekTo(int position) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so a Default cannot be handed to another process. Passing this
            // value to asInterface would return null.
            return null;
        }

        @Override
        public int getAudioSessionId() throws RemoteException {
            return 0;
        }

        @Override
        public int getOptenPosition() throws RemoteException {
            return 0;
        }
    }
}
